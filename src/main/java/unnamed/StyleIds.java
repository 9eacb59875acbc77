/*
 * Declares nine int constants sorted by name. Their values fill 2131361792 to 2131361800 in a
 * different order; for example, AppBaseTheme is 2131361792 and weekName is 2131361793.
 */
package unnamed;

public final class StyleIds {
	public static final int AppBaseTheme = 2131361792;
	public static final int AppTheme = 2131361794;
	public static final int CustomDialog = 2131361798;
	public static final int CustomProgressDialog = 2131361799;
	public static final int animation2_dialog = 2131361795;
	public static final int common_list_view = 2131361800;
	public static final int contact_info_padding = 2131361796;
	public static final int no_title_dialog = 2131361797;
	public static final int weekName = 2131361793;
}
