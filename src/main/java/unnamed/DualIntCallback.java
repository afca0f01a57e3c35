package unnamed;

public interface DualIntCallback {

    void accept(int current, int max);

    class Callbacks {

        private Callbacks() {
        }

        public static DualIntCallback chain(final DualIntCallback first, final DualIntCallback second) {
            return new DualIntCallback() {
                @Override
                public void accept(int current, int max) {
                    first.accept(current, max);
                    second.accept(current, max);
                }
            };
        }

        public static DualIntCallback ofConsumers(final java.util.function.IntConsumer onCurrentChanged, final java.util.function.IntConsumer onMaxChanged) {
            return new DualIntCallback() {
                @Override
                public void accept(int current, int max) {
                    if (onCurrentChanged != null) {
                        onCurrentChanged.accept(current);
                    }
                    if (onMaxChanged != null) {
                        onMaxChanged.accept(max);
                    }
                }
            };
        }
    }
}
