package edit;

import filter.FilterType;

/**
 * Receives an edit panel's changes: the filter panel's filter or the zoom panel's scale.
 */
public interface EditListener {
    void onFilterChanged(FilterType type);

    void onZoomChanged(float scale);
}
