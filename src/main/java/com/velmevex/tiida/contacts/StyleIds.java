/*
 * Int constants, copied by the compiler into any class that reads them. Declaration order differs
 * from value order: contact_brown_theme is declared first but holds 2131296274, one above
 * contact_default_theme, while res_default_theme (2131296259) is below res_brown_theme
 * (2131296260).
 */
package com.velmevex.tiida.contacts;

public final class StyleIds {
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257; /* 主题 */
    public static final int listViewStyle = 2131296258;
    public static final int res_default_theme = 2131296259; /* 资源主题默认选项 */
    public static final int res_brown_theme = 2131296260; /* 资源主题棕色选项 */
    public static final int contact_brown_theme = 2131296274;
    public static final int contact_default_theme = 2131296273;
    public static final int contact_keyboard_style = 2131296270; /* 键盘 */
    public static final int ListItemText = 2131296266; /* 列表Item文字样式 */
    public static final int PeopleName = 2131296267; /* 人名 */
    public static final int PhoneNumber = 2131296268; /* 电话号 */
    public static final int EmptyHint = 2131296269;
    public static final int ButtonBar = 2131296271;
    public static final int ButtonDialer = 2131296272;
}
