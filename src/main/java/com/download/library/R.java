package com.download.library;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int download_files_public = 2131820545;

        private xml() {
        }
    }

    public static final class string {
        private string() {
        }

        public static final int download_click_open = 2131624476;
        public static final int download_coming_soon_download = 2131624477;
        public static final int download_current_downloaded_length = 2131624478;
        public static final int download_current_downloading_progress = 2131624479;
        public static final int download_download_fail = 2131624480;
        public static final int download_file_download = 2131624481;
        public static final int download_paused = 2131624482;
        public static final int download_tips = 2131624483;
        public static final int download_trickter = 2131624484;
    }
}
