package co.privotix.ibbook1;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int alert_no_btn=0x7f020000;
        public static final int bedroom=0x7f020001;
        public static final int candy=0x7f020002;
        public static final int dusk=0x7f020003;
        public static final int gate=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int lake=0x7f020006;
        public static final int logo=0x7f020007;
        public static final int photo_btn1=0x7f020008;
        public static final int photo_btnbg=0x7f020009;
        public static final int photo_num1=0x7f02000a;
        public static final int photo_num2=0x7f02000b;
        public static final int photo_num3=0x7f02000c;
        public static final int photo_returnbtn=0x7f02000d;
        public static final int photo_reversal=0x7f02000e;
        public static final int street=0x7f02000f;
        public static final int tooth=0x7f020010;
        public static final int woods=0x7f020011;
    }
    public static final class id {
        public static final int btnBg=0x7f070005;
        public static final int btnClose=0x7f070009;
        public static final int camera_surfaceView=0x7f070001;
        public static final int effectImage=0x7f070004;
        public static final int frame=0x7f070000;
        public static final int image1=0x7f070002;
        public static final int image2=0x7f070003;
        public static final int photo_btn=0x7f070007;
        public static final int return_btn=0x7f070008;
        public static final int reversal_btn=0x7f070006;
    }
    public static final class layout {
        public static final int activity_main=0x7f040000;
        public static final int logo=0x7f040001;
        public static final int video=0x7f040002;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int com_crashlytics_android_build_id=0x7f050001;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
