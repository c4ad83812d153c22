// Stand-in for Cloth Config's list entries: a toggle, or a slider when it has bounds.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public final class ConfigEntry<T> {
    public final class_2561 title;
    public final T defaultValue;
    public final class_2561 tooltip;
    public final Integer min;
    public final Integer max;
    private final Consumer<T> saveConsumer;
    private T value;

    ConfigEntry(class_2561 title, T value, T defaultValue, class_2561 tooltip, Integer min, Integer max, Consumer<T> saveConsumer) {
        this.title = title;
        this.value = value;
        this.defaultValue = defaultValue;
        this.tooltip = tooltip;
        this.min = min;
        this.max = max;
        this.saveConsumer = saveConsumer;
    }

    public T getValue() {
        return this.value;
    }

    /** What the user sets on the screen; a slider does not go past its bounds. */
    @SuppressWarnings("unchecked")
    public void setValue(T value) {
        this.value = this.min == null ? value : (T) (Integer) Math.max(this.min, Math.min(this.max, (Integer) value));
    }

    /** The entry's reset button. */
    public void reset() {
        this.value = this.defaultValue;
    }

    void save() {
        this.saveConsumer.accept(this.value);
    }
}
