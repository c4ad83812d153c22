// Stand-in for the screen that Cloth Config builds: what the user does on it is change and reset
// entries (ConfigEntry), then save or leave.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class ConfigScreen extends class_437 {
    public final class_2561 title;
    public final class_437 parent;
    public final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    ConfigScreen(class_2561 title, class_437 parent, List<ConfigCategory> categories, Runnable savingRunnable) {
        this.title = title;
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    /** The entry that the screen shows under this title. */
    @SuppressWarnings("unchecked")
    public <T> ConfigEntry<T> entry(String title) {
        for (ConfigCategory category : this.categories) {
            for (ConfigEntry<?> entry : category.entries) {
                if (entry.title.string().equals(title)) {
                    return (ConfigEntry<T>) entry;
                }
            }
        }
        throw new IllegalArgumentException("No entry " + title);
    }

    /** The save button: each entry's value goes to its save consumer, then the saving runnable runs. */
    public class_437 save() {
        this.categories.forEach(category -> category.entries.forEach(ConfigEntry::save));
        this.savingRunnable.run();
        return this.parent;
    }

    /** Leaving without saving hands nothing on. */
    public class_437 close() {
        return this.parent;
    }
}
