package progress;

import app.base.BaseView;

/** A screen that shows a loading indicator while its presenter's request runs. */
public interface ProgressView extends BaseView {
    void hideLoading();
}
