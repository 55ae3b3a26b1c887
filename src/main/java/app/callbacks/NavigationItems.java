/*
 * Supplies the drawer's entries as one static list of eight AppDrawerItemInfo values, built once
 * through Cb.p_2.z. Each entry pairs a DrawerOption with a string resource, a drawable resource
 * and a flag.
 */
package app.callbacks;

import com.telvilor.coreui.R;

import java.util.ArrayList;

public abstract class NavigationItems {
    /**
     * The flag is true for the first four entries (premium, account, settings, intro) and false
     * for the last four (contact, more applications, rate, share).
     */
    public static final ArrayList items = Cb.p_2.z(new AppDrawerItemInfo[]{new AppDrawerItemInfo(DrawerOption.PREMIUM, R.string.premium, R.drawable.ic_nav_premium, true), new AppDrawerItemInfo(DrawerOption.ACCOUNT, R.string.account, R.drawable.ico_navigation_user, true), new AppDrawerItemInfo(DrawerOption.SETTINGS, R.string.settings, R.drawable.ic_nav_settings, true), new AppDrawerItemInfo(DrawerOption.INTRO, R.string.intro, R.drawable.ic_nav_intro, true), new AppDrawerItemInfo(DrawerOption.CONTACT_US, R.string.contact_us, R.drawable.ic_nav_contact, false), new AppDrawerItemInfo(DrawerOption.MORE_APPLICATIONS, R.string.more_applications, R.drawable.ic_nav_apps, false), new AppDrawerItemInfo(DrawerOption.RATE_US, R.string.rate_us, R.drawable.ic_nav_rate, false), new AppDrawerItemInfo(DrawerOption.SHARE_WITH_FRIENDS, R.string.share_with_friends, R.drawable.ic_nav_share, false)});
}
