/*
 * Holds the two TextViews of one city row, so a recycled row can be rebound without looking them
 * up again.
 */
package unnamed;

import android.widget.TextView;

/**
 * 城市视图容器
 */
final class CityViewHolder {
    final CityListAdapter owner;
    TextView letterText;
    TextView cityNameText;

    CityViewHolder(final CityListAdapter cityListadapter) {
        super();
        this.owner = cityListadapter;
    }
}
