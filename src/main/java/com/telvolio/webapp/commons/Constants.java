/*
 * Holds the app-wide constants and mutable static state. It covers intent extra keys, string mode
 * flags, the login and share endpoints, and integer request codes for permission prompts and
 * settings screens. Each permission family derives its codes from one base number, so moving a
 * base shifts every code in that family. The non-final statics act as global variables that any
 * class can read or overwrite, with no synchronization or ownership enforced here.
 */
package com.telvolio.webapp.commons;

import java.util.HashMap;
import java.util.Map;

public class Constants {

    public static final String URL_PARAM = "url";
    public static final String TITLE_PARAM = "titleText";
    public static final int QRCODE_REQUEST_CODE = 1000;//二维码的请求码
    /**
     * Unlike the final request codes, this is a mutable static starting at -1, so its value
     * depends on whatever last assigned it at runtime.
     */
    public static int REQUECT_CODE_SDCARD = -1;   //sd卡权限 请求码

    public static final String AD = "ad"; //广告页标记
    public static final String START_AD = "startad";
    public static final String SIDE_AD = "sidead";

    /**
     * These non-final statics are shared process-wide without synchronization, so a reader sees
     * whatever value was last written, and the order of writes between callers decides the result.
     */
    public static String js_callback;
    public static String js_data;
    public static Object object;
    public static String CACHE_PATH;
    public static final String ADV_TIME_KEY = "advTime";
    public static final String ADV_NAME_KEY = "advName";
    public static final String ADV_OBJECT = "advObject";
    public static final String TAB_INDEX = "tab_index";

    //存储上一次配置，判断界面是否重新刷新
    public static final String IS_FIRST_LOAD = "isFirstLoad";

    public static final String X5_INIT = "x5";

    /**
     * WebView type and progress-style flags are strings ("0", "1", "2"), not ints, so configured
     * values must be compared with equals against these constants.
     */
    public static final String X5_WEBVIEW = "1";

    public static final String LOCAL_WEBVIEW = "0";

    public static final String WEB_PROGRESS_TOP = "0";

    public static final String WEB_PROGRESS_DIALOG = "1";

    public static final String WEB_PROGRESS_ = "2";

    public static final String EXIT_DIALOG = "0";

    public static final String EXIT_TOAST = "1";
    public static int QRCODE_TYPE = 1;  //识别结果类型提交之前

    /**
     * A string default of "1" rather than an int, and mutable, so code reading it sees any runtime
     * reassignment.
     */
    public static String controlQRCodeResult = "1";
    // 联系人
    public static final int PERMISSION_CONTACT = 10121;//申请权限
    public static final int PERMISSION_CONTACT_ALL = 10122;//申请读写权限
    public static final int SETTING_CONTACT = 10123;//通信录权限 设置界面的标识
    public static final int CONTACT_CALLBACK = 10124;//回调标识
    public static final int WRITE_CONTACTS = 10125;//写入联系人权限
    public static final int WRITE_STORAGE=10126;//写入存储权限
    public static final int PERMISSION_READ_PHONE=10131;//读取电话状态权限


    /**
     * All four start as empty strings rather than null, so callers can test isEmpty() before any
     * value has been stored.
     */
    public static String singleContactCallBack = "", allContactCallBack = "", addContactData = "", addContactCallBack = "";
    /**
     * -1 means no feature has yet recorded itself as the one that triggered a permission request.
     */
    public static int flagCode = -1;//用于判断是哪个功能调用的系统权限

    public static String IS_LONG_STATE = "";//是否是播放状态
    public static String AUDIO_SWITCH = "";//是否是播放开关,1 打开 ，0 关闭
    //拨打，视频 ，音频
    public static Map<String, String> replaceMap = new HashMap<String, String>();
    //网络请求的回调方法
    public static String NetCallBackMethod="";

    //摄像头
    public static final String permission_camera_key="permission_camera_key";
    /**
     * Camera codes derive from 1100: the request code is 1100/10 = 110, the general request is
     * 111, and the settings-screen code is 1101.
     */
    public static final int permission_camera=1100;
    /**
     * 申请摄像头权限
     */
    public static final int permission_camera_request = permission_camera/10;
    /**
     * 通用申请摄像头权限
     */
    public static final int permission_camera_request_normal = permission_camera/10+1;
    /**
     * 通用摄像头权限设置界面
     */
    public static final int permission_camera_setting_normal = permission_camera+1;
    //SD卡
    public static final String permission_storage_key="permission_storage_key";
    /**
     * Storage request codes are 1200/10 plus 0 to 5 (120 to 125). Settings codes are 1200 plus an
     * offset (1210, 1220, 1225, 1230, 1240). The share-image settings code is (1200+30)*10+1 =
     * 12301, and the share-image request is 1231; the shown codes stay distinct from one another.
     */
    public static final int permission_storage=1200;
    /**
     * 申请SD卡权限
     */
    public static final int permission_storage_request= permission_storage/10;
    /**
     * 长按sd权限申请
     */
    public static final int permission_storage_request_web_long_click= permission_storage/10+1;
    /**
     * web长按sd权限设置界面
     */
    public static final int permission_storage_web_long_click_setting=permission_storage+10;
    /**
     * 扫二维码长按申请权限
     */
    public static final int permission_storage_request_qrcode_long_click= permission_storage/10+2;
    /**
     * 扫二维码设置界面
     */
    public static final int permission_storage_qrcode_long_click_setting=permission_storage+20;
    /**
     * 申请分享SD Web SharePop
     */
    public static final int permission_storage_request_share= permission_storage/10+3;
    /**
     * Web 分享 界面权限设置
     */
    public static final int permission_storage_share_setting=permission_storage+30;
    /**
     * Web 分享图片 界面权限设置
     */
    public static final int permission_storage_share_image_setting=(permission_storage+30)*10+1;


    public static final int permission_storage_request_share_image=permission_storage+31;//点击图片分享

    /**
     * 申请保存图片到SD卡权限
     */
    public static final int permission_storage_request_normal = permission_storage/10+4;
    /**
     * 保存图片到SD卡设置界面
     */
    public static final int permission_storage_setting_normal=permission_storage+40;

    /**
     * 截屏申请SD卡权限
     */
    public static final int permission_storage_request_screenshort=permission_storage/10+5;
    /**
     * SC卡截屏 申请权限设置
     */
    public static final int permission_storage_screenshort_setting=permission_storage+25;






    //电话信息
    public static final String permission_phone_state_key="permisson_phone_state";
    /**
     * The phone-state request code derived below is 1400/10 = 140.
     */
    public static final int permission_phone_state = 1400;
    public static final int permission_phone_state_request = permission_phone_state / 10;

    /**
     * The location request is 1300/10 = 130, and the HTML refresh location request is 131.
     */
    public static final int permission_location = 1300;
    /**
     * 定位权限的定位回调
     */
    public static final String permission_location_key="permission_location_ley";
    /**
     * 申请定位权限
     */
    public static final int permission_location_request = permission_location / 10;
    /**
     * html重新刷新的定位
     */
    public static final int permission_location_html_request = permission_location_request + 1;

    /**
     * This and the WeChat API base below are non-final, so they can be reassigned at runtime;
     * handleLogin in Wechat uses the latter as the Retrofit base URL, which Retrofit requires to
     * end with "/".
     */
    public static String GET_HONGBAO_URL = "https://www.redpacket-service.example/index.php?g=port&m=appverify&a=redpackets";

    //微信登录接口地址
    public static String WX_API_URL = "https://api.weixin.qq.com/sns/";

    //下面是抢红包所需要的代码 参数变量







    public static  String hb_url = "";

/**
 * Starts empty, like hb_url, so it is never null before assignment.
 */
public static  String hb_title = "";


    //调用视频请求码
    public static final int video_request_code=2000;


}
