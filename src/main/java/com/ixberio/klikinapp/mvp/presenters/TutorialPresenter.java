/*
 * Fills one tutorial page's title, text and image from three parallel resource tables indexed by
 * page number. It uses the view stored by attachView, so attachView must run before setPage.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.views.TutorialView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Fills one tutorial page from its number (0 is the first); the last page shows the button that
 * closes the tutorial.
 */
public class TutorialPresenter extends BasePresenter {

    /**
     * The three tables must keep the same length and order, since setPage reads each one at the
     * same index.
     */
    private static final int[] TITLES = {R.string.tutorial_title_1, R.string.tutorial_title_2, R.string.tutorial_title_3};
    private static final int[] TEXTS = {R.string.tutorial_text_1, R.string.tutorial_text_2, R.string.tutorial_text_3};
    private static final int[] IMAGES = {R.drawable.tutorial_page_1, R.drawable.tutorial_page_2, R.drawable.tutorial_page_3};

    /**
     * The page count comes from TITLES alone; with three titles, the pages are 0 to 2.
     */
    public static final int PAGE_COUNT = TITLES.length;

    private TutorialView mView;

    @Inject
    public TutorialPresenter() {
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException if the view is not a TutorialView.
        mView = (TutorialView) view;
    }

    /**
     * A page outside 0 to PAGE_COUNT-1 fails on TITLES before anything is set. Only page 2 of 3
     * calls showButton, and earlier pages never hide it.
     */
    public void setPage(int page) {
        mView.setTitle(TITLES[page]);
        mView.setText(TEXTS[page]);
        mView.setImage(IMAGES[page]);
        if (page == PAGE_COUNT - 1) {
            mView.showButton();
        }
    }
}
