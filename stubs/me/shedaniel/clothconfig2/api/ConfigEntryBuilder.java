// Stand-in for Cloth Config's ConfigEntryBuilder: starts a toggle or a slider entry.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public final class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 title, boolean value) {
        return new FieldBuilder<>(title, value, null, null);
    }

    public FieldBuilder<Integer> startIntSlider(class_2561 title, int value, int min, int max) {
        return new FieldBuilder<>(title, value, min, max);
    }

    public static final class FieldBuilder<T> {
        private final class_2561 title;
        private final T value;
        private final Integer min;
        private final Integer max;
        private T defaultValue;
        private class_2561 tooltip;
        private Consumer<T> saveConsumer = value -> { };

        private FieldBuilder(class_2561 title, T value, Integer min, Integer max) {
            this.title = title;
            this.value = value;
            this.defaultValue = value;
            this.min = min;
            this.max = max;
        }

        public FieldBuilder<T> setDefaultValue(T defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public FieldBuilder<T> setTooltip(class_2561 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public ConfigEntry<T> build() {
            return new ConfigEntry<>(this.title, this.value, this.defaultValue, this.tooltip, this.min, this.max, this.saveConsumer);
        }
    }
}
