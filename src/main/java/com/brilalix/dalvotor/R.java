package com.brilalix.dalvotor;

public final class R {
    public static final class id {
        public static final int dalvotor_loading_img=0x7f040000;
        public static final int dalvotor_loading_message=0x7f040001;
        public static final int lodding=0x7f040002;
        public static final int lodiing_text=0x7f040003;
        public static final int p1=0x7f040004;
    }
    public static final class style {
        public static final int AnimationActivity=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f060000;
        public static final int ic_launcher_round=0x7f060001;
    }
    public static final class drawable {
        public static final int dalvotor_icon_llxk_guopan=0x7f030001;
        public static final int dalvotor_load_gif=0x7f030002;
        public static final int dalvotor_loading0=0x7f030003;
        public static final int dalvotor_loading1=0x7f030004;
        public static final int dalvotor_loading2=0x7f030005;
        public static final int dalvotor_loading3=0x7f030006;
        public static final int dalvotor_loading4=0x7f030007;
        public static final int dalvotor_loading5=0x7f030008;
        public static final int dalvotor_loading6=0x7f030009;
        public static final int dalvotor_loading7=0x7f03000a;
        public static final int dalvotor_splash=0x7f03000b;
        public static final int dalvotor_splash_57k=0x7f03000c;
        public static final int dalvotor_splash_guopan=0x7f03000d;
        public static final int ic_launcher=0x7f03000e;
        public static final int ic_launcher_background=0x7f03000f;
        public static final int ic_launcher_foreground=0x7f030010;
        public static final int lodding=0x7f030011;
    }
    public static final class color {
        public static final int colorAccent=0x7f020000;
        public static final int colorPrimary=0x7f020001;
        public static final int colorPrimaryDark=0x7f020002;
    }
    public static final class anim {
        public static final int dalvotor_activity_animation=0x7f010000;
    }
    public static final class layout {
        public static final int activity_main=0x7f050000;
        public static final int dalvotor_loading=0x7f050001;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
    }
}
