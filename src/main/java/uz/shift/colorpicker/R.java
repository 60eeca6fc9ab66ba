package uz.shift.colorpicker;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int horizontal = 0x7f08006c;
        public static final int vertical = 0x7f08011b;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] LineColorPicker = {
                0x7f03009d, 0x7f030178, 0x7f03019e
        };
        public static final int LineColorPicker_colors = 0;
        public static final int LineColorPicker_orientation = 1;
        public static final int LineColorPicker_selectedColorIndex = 2;
    }

    public static final class attr {
        private attr() {}

        public static final int colors = 0x7f03009d;
        public static final int orientation = 0x7f030178;
        public static final int selectedColorIndex = 0x7f03019e;
    }
}
