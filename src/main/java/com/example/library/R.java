package com.example.library;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] WaveLoadingView = {
                2130904102, 2130904103, 2130904104, 2130904105, 2130904106,
                2130904107, 2130904108, 2130904109, 2130904110, 2130904111,
                2130904112, 2130904113, 2130904114, 2130904115, 2130904116,
                2130904117, 2130904118};
        public static final int WaveLoadingView_wl_borderColor = 0;
        public static final int WaveLoadingView_wl_borderWidth = 1;
        public static final int WaveLoadingView_wl_process = 2;
        public static final int WaveLoadingView_wl_shape = 3;
        public static final int WaveLoadingView_wl_shapeCorner = 4;
        public static final int WaveLoadingView_wl_text = 5;
        public static final int WaveLoadingView_wl_textBold = 6;
        public static final int WaveLoadingView_wl_textColor = 7;
        public static final int WaveLoadingView_wl_textLocation = 8;
        public static final int WaveLoadingView_wl_textSize = 9;
        public static final int WaveLoadingView_wl_textStrokeColor = 10;
        public static final int WaveLoadingView_wl_textStrokeWidth = 11;
        public static final int WaveLoadingView_wl_textWave = 12;
        public static final int WaveLoadingView_wl_waveAmplitude = 13;
        public static final int WaveLoadingView_wl_waveBackgroundColor = 14;
        public static final int WaveLoadingView_wl_waveColor = 15;
        public static final int WaveLoadingView_wl_waveVelocity = 16;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131624057;
    }

    public static final class id {
        private id() {
        }

        public static final int bottom = 2131230814;
        public static final int center = 2131230863;
        public static final int circle = 2131230882;
        public static final int flow = 2131230981;
        public static final int none = 2131231884;
        public static final int rect = 2131231958;
        public static final int square = 2131232060;
        public static final int top = 2131232122;
    }

    public static final class attr {
        private attr() {
        }

        public static final int wl_borderColor = 2130904102;
        public static final int wl_borderWidth = 2130904103;
        public static final int wl_process = 2130904104;
        public static final int wl_shape = 2130904105;
        public static final int wl_shapeCorner = 2130904106;
        public static final int wl_text = 2130904107;
        public static final int wl_textBold = 2130904108;
        public static final int wl_textColor = 2130904109;
        public static final int wl_textLocation = 2130904110;
        public static final int wl_textSize = 2130904111;
        public static final int wl_textStrokeColor = 2130904112;
        public static final int wl_textStrokeWidth = 2130904113;
        public static final int wl_textWave = 2130904114;
        public static final int wl_waveAmplitude = 2130904115;
        public static final int wl_waveBackgroundColor = 2130904116;
        public static final int wl_waveColor = 2130904117;
        public static final int wl_waveVelocity = 2130904118;
    }
}
