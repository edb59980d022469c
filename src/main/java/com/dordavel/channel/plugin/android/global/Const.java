/*
 * Collects the plugin's shared constants in one holder with no methods and no state. It holds
 * reserved primary keys for a message table, Android request and result codes, intent extra keys,
 * HTTP header names, format strings for URLs and the user agent, JSON field names, and the fixed
 * string values used for states, types and tags. Each field is static final and set from a
 * constant expression, so Java inlines the values into the classes that use them, and changing one
 * means recompiling those classes. Each format string needs arguments that match its placeholders
 * in number and type.
 */
package com.dordavel.channel.plugin.android.global;

/**
 * Every member is static, so callers read values as Const.NAME without making an instance.
 */
public class Const {
    public static final String DESC = "DESC";

    // Below are values for primary key of message table
    public static final long TYPING_PRIMARY_KEY = Long.MAX_VALUE - 2;
    /**
     * This key and the two around it take the three highest long values (typing MAX-2, failed file
     * MAX-1, sending file MAX), so they are distinct and sort after every key up to
     * MESSAGE_PRIMARY_KEY_MAX.
     */
    public static final long FAILED_FILE_PRIMARY_KEY = Long.MAX_VALUE - 1;
    /**
     * Long.MAX_VALUE is 9223372036854775807, and adding any positive number to this key wraps
     * around to a negative long.
     */
    public static final long SENDING_FILE_PRIMARY_KEY = Long.MAX_VALUE;
    /**
     * Works out to 9223372036854774807, which is 1000 below Long.MAX_VALUE; the three reserved
     * keys above fall inside that gap of 1000 values.
     */
    public static final long MESSAGE_PRIMARY_KEY_MAX = Long.MAX_VALUE - 1000;
    // end of primary keys.

    public static final String[] SYSTEM_LANGUAGES = new String[] {"ko","en","ja"};

    public static final String USER_CHAT_HANDLING_SUPPORT_BOT = "supportBot";
    public static final String USER_CHAT_HANDLING_FOLLOW_UP_MANDATORY = "followUpMandatory";
    public static final String USER_CHAT_HANDLING_WAITING_SUPPORT_BOT = "waitingSupportBot";
    public static final String USER_CHAT_STATE_CLOSED = "closed";
    /**
     * The value is "close", not the "closed" of the line above; String.equals is exact and
     * case-sensitive, so the two never match each other.
     */
    public static final String USER_CHAT_LOG_ACTION_CLOSE = "close";

    /**
     * The three away options hold distinct values, so an equals check picks exactly one of them.
     */
    public static final String AWAY_OPTION_ACTIVE = "active";
    public static final String AWAY_OPTION_DISABLED = "disabled";
    public static final String AWAY_OPTION_HIDDEN = "hidden";

    public static final int PHOTO_SELECT_LIMIT = 20;
    public static final String PHOTO_INTENT_KEY = "PHOTO_INTENT_KEY";
    public static final int MESSAGE_FETCH_LIMIT = 30;

    /**
     * Download outcomes are the distinct ints 0, 1 and 2, so a switch on them can tell them apart.
     */
    public static final int DOWNLOAD_COMPLETE = 0;
    public static final int DOWNLOAD_CANCEL = 1;
    public static final int DOWNLOAD_FAILED = 2;
    public static final String EXTERNAL_DOWNLOAD_PATH = "ChannelPlugin";

    public static final int COLUMNS_PHOTO_PICKER = 3;

    // request code
    public static final int REQUEST_CHAT = 21;

    /**
     * Request codes 21, 902, 3000, 3001, 4000 and 999998 are all distinct; two equal int case
     * labels in one switch would not compile.
     */
    public static final int REQUEST_PHOTO = 902;

    public static final int REQUEST_TAKE_PHOTO = 3000;
    public static final int REQUEST_PHOTO_ALBUM = 3001;

    public static final int REQUEST_WEB_VIEW_FILE_UPLOAD = 4000;
    public static final int REQUEST_PUSH_MESSAGE = 999998;

    // result code
    public static final int RESULT_CHAT_OPEN_NEW_CHAT = 22;

    /**
     * Result codes 22 and 12 are positive, so they differ from Activity.RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_PHOTO = 12;

    public static final String REQUEST_CODE_INTENT_KEY = "REQUEST_CODE_INTENT_KEY";


    /**
     * Some extra keys share their text with other constants, for example EXTRA_URL and
     * SYS_PROPERTY_URL are both "url", and EXTRA_PAGE and PROPERTY_PAGE are both "page", so a
     * lookup by value alone cannot tell them apart.
     */
    public static final String EXTRA_CHAT_PRESET_MESSAGE = "chatPresetMessage";
    public static final String EXTRA_HANDLE_OPEN_CHAT= "handleOpenChat";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FILE_NAME= "filename";
    public static final String EXTRA_ATTACHMENT_ID= "attachementId";
    public static final String EXTRA_STORAGE_ID= "storageId";
    public static final String EXTRA_IMAGE= "image";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_SOUND = "sound";
    public static final String EXTRA_CHANNEL_ID = "channelId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_CHAT_ID = "chatId";
    public static final String EXTRA_PROVIDER = "provider";
    public static final String EXTRA_HOST_APP_INTENT = "host_app_intent";
    public static final String EXTRA_REDIRECT_ANIMATED = "animated";
    public static final String EXTRA_PROFILE_KEY= "EXTRA_PROFILE_KEY";
    public static final String EXTRA_PROFILE_VALUE= "EXTRA_PROFILE_VALUE";
    public static final String EXTRA_START_AT = "EXTRA_START_AT";
    public static final String EXTRA_PERSON_TYPE = "personType";
    public static final String EXTRA_PERSON_ID = "personId";
    public static final String EXTRA_AVATAR_URL = "avatarUrl";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_PAGE = "page";

    public static final String PROFILE_TYPE_NUMBER = "number";
    public static final String PROFILE_TYPE_DATE = "date";
    public static final String PROFILE_TYPE_BOOLEAN = "boolean";

    /**
     * Takes four %s arguments in order: path segment, utm_source, utm_content and utm_channel_id;
     * passing UTM_PATH_POWERED_BY first fills the path, and String.format throws
     * MissingFormatArgumentException if fewer than four are given.
     */
    public static final String UTM_URL = "https://channel.io/%s/?utm_source=%s&utm_medium=plugin&utm_campaign=android&utm_content=%s&utm_channel_id=%s";
    public static final String UTM_PATH_POWERED_BY = "powered_by";

    /**
     * HTTP header names are case-insensitive on the wire, so the casing here does not affect
     * matching by servers.
     */
    public static final String X_SESSION = "x-session";
    public static final String X_CHANNEL_SDK = "x-channel-sdk";
    public static final String X_HOST_APP = "x-host-app";

    public static final String ACCEPT_LANGUAGE = "Accept-Language";

    public static final String ENGLISH = "en";
    public static final String KOREAN = "ko";
    public static final String JAPANESE = "ja";

    public static final String PROFILE_NAME_KEY = "name";
    public static final String PROFILE_AVATAR_URL_KEY = "avatarUrl";
    public static final String PROFILE_MOBILE_NUMBER_KEY = "mobileNumber";
    public static final String PROFILE_EMAIL_KEY = "email";

    public static final String PACKAGE_NAME = "com.dordavel.channel.plugin.android";

    /**
     * MANAGER has the same value as FIELD_SOCKET_MANAGER and LINK_TYPE_MENTION, so equals cannot
     * tell which of these constants a "manager" string came from.
     */
    public static final String USER = "user";
    public static final String BOT = "bot";
    public static final String MANAGER = "manager";
    public static final String MESSAGE = "message";
    public static final String CHANNEL = "channel";
    public static final String USER_CHAT = "userChat";
    public static final String CHAT_SESSION = "chatSession";

    /**
     * "Unknown error" here and EXCEPTION_UNKNOWN's "Unknown Error" differ only in the case of the
     * second word.
     */
    public static final String ERROR_UNKNOWN = "Unknown error";

    public static final String PROPERTY_PAGE = "page";

    public static final String SYS_PROPERTY_PLUGIN_VERSION = "pluginVersion";
    public static final String SYS_PROPERTY_SCREEN_WIDTH = "screenWidth";
    public static final String SYS_PROPERTY_SCREEN_HEIGHT = "screenHeight";
    public static final String SYS_PROPERTY_URL = "url";

    /**
     * "http.agent" is a key to pass to System.getProperty, not an agent string itself.
     */
    public static final String DEFAULT_ANDROID_USER_AGENT = "http.agent";
    public static final String HEADER_USER_AGENT = "User-Agent";
    /**
     * Takes three %s arguments; "A", "B", "1" gives "A B Mobile ChannelSDK/1", and the next format
     * gives "A B ChannelSDK/1" from the same arguments.
     */
    public static final String FORMAT_USER_AGENT_MOBILE = "%s %s Mobile ChannelSDK/%s";
    public static final String FORMAT_USER_AGENT_NOT_MOBILE = "%s %s ChannelSDK/%s";
    /**
     * Joins two values with a slash, so "a" and "b" give "a/b".
     */
    public static final String FORMAT_USER_AGENT_MOBILE_APP_INFO = "%s/%s";

    /**
     * Prefixes the argument, so "x" becomes "android-x".
     */
    public static final String FORMAT_PUSH_TOKENS_KEY = "android-%s";

    /**
     * These chat content values are uppercase, unlike most other values in this class.
     */
    public static final String CHAT_CONTENT_USER_CHAT = "USER_CHAT";
    public static final String CHAT_CONTENT_SUPPORT_BOT = "SUPPORT_BOT";
    public static final String CHAT_CONTENT_NONE = "NONE";

    public static final String TYPING_START = "start";
    public static final String TYPING_STOP = "stop";

    public static final String PAGE_VIEW_EVENT_NAME = "PageView";

    public static final boolean DEFAULT_SETTINGS_HIDE_POPUP = false;
    public static final boolean DEFAULT_SETTINGS_TRACK_DEFAULT_EVENT = true;

    public static final int LOUNGE_PREVIEW_MAX_CHATS = 3;

    /**
     * Arguments are %s, %d, %d, %s; the two %d need integer values, so base, 100, 200, "k" gives
     * base + "/thumb/100x200,cover/k", and a String for %d throws
     * IllegalFormatConversionException.
     */
    public static final String FORMAT_THUMB_LEGACY_URL = "%s/thumb/%dx%d,cover/%s";
    /**
     * Placeholders run %s, %s, %d, %d, %s: the base, the user-chats path segment, width, height
     * and key, in that order.
     */
    public static final String FORMAT_THUMB_URL = "%s/front/v5/user-chats/%s/messages/thumb?style=%dx%d,cover&key=%s";
    /**
     * Takes three %s arguments: the base, the user-chats path segment and the key.
     */
    public static final String FORMAT_FILE_ORIGIN_URL = "%s/front/v5/user-chats/%s/messages/file?key=%s";

    /**
     * FIELD_SOCKET_ID and FIELD_ID are both "id"; FIELD_SOCKET_TYPE, FIELD_FORM_TYPE and
     * TAG_ATTR_KEY_TYPE are all "type".
     */
    public static final String FIELD_SOCKET_ID = "id";
    public static final String FIELD_SOCKET_TYPE = "type";
    public static final String FIELD_SOCKET_ENTITY = "entity";
    public static final String FIELD_SOCKET_REFERS = "refers";
    public static final String FIELD_SOCKET_BOT = "bot";
    public static final String FIELD_SOCKET_MANAGER = "manager";
    public static final String FIELD_SOCKET_MESSAGE = "message";
    public static final String FIELD_SOCKET_USER_CHAT = "userChat";
    public static final String FIELD_SOCKET_USER = "user";
    public static final String FIELD_PLAIN_TEXT = "plainText";
    public static final String FIELD_REQUEST_ID = "requestId";
    public static final String FIELD_SUBMIT = "submit";
    public static final String FIELD_ID = "id";
    public static final String FIELD_KEY = "key";
    public static final String FIELD_UNSUBSCRIBE_EMAIL = "unsubscribeEmail";
    public static final String FIELD_UNSUBSCRIBE_TEXTING = "unsubscribeTexting";

    public static final String FIELD_FORM_TYPE = "type";
    public static final String FIELD_FORM_INPUTS = "inputs";
    public static final String FIELD_FORM_VALUE = "value";
    /**
     * Matches a whole key such as "inputs[2].value" and captures "2" in group 1; the opening
     * bracket is escaped, a lone closing bracket is literal, and "inputs[].value" or
     * "inputs[a].value" fail because \d+ needs one or more digits.
     */
    public static final String FORM_VALIDATION_ERROR_REGEX = "^inputs\\[(\\d+)]\\.value$";

    public static final String FILE_TYPE_IMAGE = "image";
    public static final String FILE_TYPE_VIDEO = "video";

    /**
     * %d does not pad, so 1 hour 5 minutes 3 seconds formats as "1:5:3" and 5 minutes 3 seconds as
     * "5:3".
     */
    public static final String FORMAT_DURATION_HOUR = "%d:%d:%d";
    public static final String FORMAT_DURATION_MINUTE = "%d:%d";

    /**
     * Declared long, so an int multiplied by it is widened to long before the multiplication.
     */
    public static final long SENDING_MESSAGE_PRIMARY_KEY_MULTIPLER = 10;

    public static final String DEFAULT_FILE_NAME = "file";
    public static final String PUBLISHER_YOUTUBE = "YouTube";

    public static final String FILE_ICON_PATH = "asset/file-icon/images/%s@2x.png";

    public static final String BLOCK_TYPE_TEXT = "text";
    public static final String BLOCK_TYPE_BULLETS = "bullets";
    public static final String BLOCK_TYPE_CODE = "code";

    public static final String TAG_ATTR_KEY_TYPE = "type";
    public static final String TAG_ATTR_KEY_VALUE = "value";

    /**
     * Boot status values are uppercase and equal to their own constant suffixes.
     */
    public static final String BOOT_STATUS_SUCCESS = "SUCCESS";
    public static final String BOOT_STATUS_NOT_INITIALIZED = "NOT_INITIALIZED";
    public static final String BOOT_STATUS_NETWORK_TIMEOUT = "NETWORK_TIMEOUT";
    public static final String BOOT_STATUS_NOT_AVAILABLE_VERSION = "NOT_AVAILABLE_VERSION";
    public static final String BOOT_STATUS_SERVICE_UNDER_CONSTRUCTION = "SERVICE_UNDER_CONSTRUCTION";
    public static final String BOOT_STATUS_REQUIRE_PAYMENT = "REQUIRE_PAYMENT";
    public static final String BOOT_STATUS_ACCESS_DENIED = "ACCESS_DENIED";
    public static final String BOOT_STATUS_UNKNOWN_ERROR = "UNKNOWN_ERROR";

    public static final String TAG_TYPE_BOLD = "b";
    public static final String TAG_TYPE_ITALIC = "i";
    public static final String TAG_TYPE_LINK = "link";

    public static final String LINK_TYPE_URL = "url";
    public static final String LINK_TYPE_EMAIL = "email";
    /**
     * A mention link uses the value "manager", the same text as MANAGER.
     */
    public static final String LINK_TYPE_MENTION = "manager";

    public static final String EXPOSURE_TYPE_FULL_SCREEN = "fullScreen";

    /**
     * USER_CHATS_LIMIT is 50 and COUNT_LIMIT is 99.
     */
    public static final int USER_CHATS_LIMIT = 50;
    public static final int COUNT_LIMIT = 99;

    public static final String MESSAGE_STATE_REMOVED = "removed";

    public static final String MARKETING_TYPE_CAMPAIGN = "campaign";
    public static final String MARKETING_TYPE_ONE_TIME_MSG = "oneTimeMsg";

    /**
     * Days are three-letter lowercase codes, Monday through Sunday.
     */
    public static final String DAY_OF_WEEK_MON = "mon";
    public static final String DAY_OF_WEEK_TUE = "tue";
    public static final String DAY_OF_WEEK_WED = "wed";
    public static final String DAY_OF_WEEK_THU = "thu";
    public static final String DAY_OF_WEEK_FRI = "fri";
    public static final String DAY_OF_WEEK_SAT = "sat";
    public static final String DAY_OF_WEEK_SUN = "sun";

    public static final String EXCEPTION_UNKNOWN = "Unknown Error";

    /**
     * The two unsubscribe values match FIELD_UNSUBSCRIBE_EMAIL and FIELD_UNSUBSCRIBE_TEXTING
     * exactly.
     */
    public static final String USER_DATA_LANGUAGE = "language";
    public static final String USER_DATA_TAGS = "tags";
    public static final String USER_DATA_PROFILE = "profile";
    public static final String USER_DATA_PROFILE_ONCE = "profileOnce";
    public static final String USER_DATA_UNSUBSCRIBE_EMAIL = "unsubscribeEmail";
    public static final String USER_DATA_UNSUBSCRIBE_TEXTING = "unsubscribeTexting";

    public static final String MESSAGE_LINK_BUTTON_COBALT = "cobalt";
    public static final String MESSAGE_LINK_BUTTON_GREEN = "green";
    public static final String MESSAGE_LINK_BUTTON_ORANGE = "orange";
    public static final String MESSAGE_LINK_BUTTON_RED = "red";
    public static final String MESSAGE_LINK_BUTTON_PINK = "pink";
    public static final String MESSAGE_LINK_BUTTON_PURPLE = "purple";
    public static final String MESSAGE_LINK_BUTTON_BLACK = "black";

    /**
     * The single %s is filled with an emoji name before the ".png" suffix.
     */
    public static final String EMOJI_BASE_URL = "https://cf.channel.io/asset/emoji/images/44/%s.png";

    public static final String APP_MEDIA_INSTAGRAM = "instagram";
    public static final String APP_MEDIA_INSTAGRA_MEDIA_TYPE_IMAGE = "IMAGE";
    public static final String APP_MEDIA_INSTAGRA_MEDIA_TYPE_VIDEO = "VIDEO";
    public static final String APP_MEDIA_INSTAGRA_MEDIA_TYPE_CAROUSEL_ALBUM = "CAROUSEL_ALBUM";

    /**
     * Ends with a dot, so appending a profile key gives a dotted path with no extra separator.
     */
    public static final String GLOBAL_NOTATION_USER_PROFILE_PREFIX = "user.profile.";

    public static final String ADAPTER_PAYLOAD_TIME_VISIBILITY_CHANGE = "timeVisibilityChange";
    /**
     * Concatenation of two constants is still a compile-time constant, giving "user.profile.name",
     * then "user.profile.email" and "user.profile.mobileNumber" on the next two lines.
     */
    public static final String BINDING_KEY_NAME = GLOBAL_NOTATION_USER_PROFILE_PREFIX + PROFILE_NAME_KEY;
    public static final String BINDING_KEY_EMAIL = GLOBAL_NOTATION_USER_PROFILE_PREFIX + PROFILE_EMAIL_KEY;
    public static final String BINDING_KEY_MOBILE_NUMBER = GLOBAL_NOTATION_USER_PROFILE_PREFIX + PROFILE_MOBILE_NUMBER_KEY;
}
