package com.mintegral.msdk.mtgnative;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int mintegral_cm_backward = 2131165430;
        public static final int mintegral_cm_backward_disabled = 2131165431;
        public static final int mintegral_cm_backward_nor = 2131165432;
        public static final int mintegral_cm_backward_selected = 2131165433;
        public static final int mintegral_cm_end_animation = 2131165434;
        public static final int mintegral_cm_exits = 2131165435;
        public static final int mintegral_cm_exits_nor = 2131165436;
        public static final int mintegral_cm_exits_selected = 2131165437;
        public static final int mintegral_cm_forward = 2131165438;
        public static final int mintegral_cm_forward_disabled = 2131165439;
        public static final int mintegral_cm_forward_nor = 2131165440;
        public static final int mintegral_cm_forward_selected = 2131165441;
        public static final int mintegral_cm_head = 2131165442;
        public static final int mintegral_cm_highlight = 2131165443;
        public static final int mintegral_cm_progress = 2131165444;
        public static final int mintegral_cm_refresh = 2131165445;
        public static final int mintegral_cm_refresh_nor = 2131165446;
        public static final int mintegral_cm_refresh_selected = 2131165447;
        public static final int mintegral_cm_tail = 2131165448;
        public static final int mintegral_native_bg_loading_camera = 2131165453;

        private drawable() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131623941;
        public static final int MintegralAppTheme = 2131624132;

        private style() {}
    }

    public static final class xml {
        public static final int mtg_provider_paths = 2131755009;
        public static final int network_security_config = 2131755010;

        private xml() {}
    }
}
