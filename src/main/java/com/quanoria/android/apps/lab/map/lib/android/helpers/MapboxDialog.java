/*
 * Shows a map attribution dialog with three uppercase entries and a Cancel label; choosing an
 * entry opens its web page through a VIEW intent, after which BaseDialog still builds its usual
 * result bundle.
 */
package com.quanoria.android.apps.lab.map.lib.android.helpers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils;

import java.util.Locale;

import mj.e_2;

public final class MapboxDialog extends BaseDialog {
    @Override
    public DialogData getDialogData() {
        // Uppercasing with Locale.ROOT keeps the text the same on every device; under a Turkish
        // default locale, "Improve this map" would otherwise turn its i into a dotted capital İ.
        return new DialogData(true, "Mapbox Maps SDK for Android",
                null,
                null,
                "Cancel",
                null,
                e_2.G(new String[]{"\u00a9 Mapbox".toUpperCase(Locale.ROOT),
                        "\u00a9 OpenStreetMap".toUpperCase(Locale.ROOT),
                        "Improve this map".toUpperCase(Locale.ROOT)}),
                null,
                true);
    }

    @Override
    public Bundle createResultBundle(Action action) {
        if (action instanceof Action.ItemSelected) {
            String link;
            // Positions follow the entry order set in getDialogData, so reordering that array
            // changes which page each entry opens; any other position opens nothing.
            switch (((Action.ItemSelected) action).itemPosition) {
                case 0: {
                    link = "https://www.mapbox.com/about/maps/";
                    this.openUrl(link);
                    break;
                }
                case 1: {
                    link = "http://www.openstreetmap.org/copyright";
                    this.openUrl(link);
                    break;
                }
                case 2: {
                    link = "https://www.mapbox.com/map-feedback/";
                    this.openUrl(link);
                    break;
                }
            }
        }
        // Runs for every action, so selecting an entry both opens a page and yields the normal
        // result.
        return super.createResultBundle(action);
    }

    public final void openUrl(String link) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
        FragmentUtils.startActivity(this, intent);
    }
}
