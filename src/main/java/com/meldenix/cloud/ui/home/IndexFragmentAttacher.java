/*
 * Shows one of three tab fragments inside the index frame layout, creating a fragment on first use
 * and reusing it later by finding it through its tag. Each fragment is added under a tag built
 * from INDEX_FRAGMENT_NAME plus its position. getFragment and both showFragment variants share
 * that naming rule, and it is their only record of which fragments have been added.
 */
package com.meldenix.cloud.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.market.MallFragment;
import com.meldenix.cloud.ui.user.UserFragment;
import com.meldenix.cloud.util.validator.Validator;

public class IndexFragmentAttacher {
    /**
     * Tag prefix for the tab fragments; position 1 gives the tag "index_fragment_name1".
     */
    public static String INDEX_FRAGMENT_NAME = "index_fragment_name";
    private FragmentManager fm;

    private static final String TAG = "AuraMateFragmentAttacher";

    public IndexFragmentAttacher(FragmentManager fm) {
        this.fm = fm;
    }

    /**
     * Hides the fragment at lastPosition and shows the one at position in a single transaction.
     * When the two positions are equal, nothing is committed and the existing fragment, possibly
     * null, is returned.
     */
    public Fragment showFragment(int position, int lastPosition) {
        Fragment lastFragment = getFragment(lastPosition);

        Fragment currentFragment = getFragment(position);

        FragmentTransaction transaction = fm.beginTransaction();
        if (position != lastPosition) {
            if (Validator.isNotEmpty(lastFragment)) {
                transaction.hide(lastFragment);
            }

            if (Validator.isEmpty(currentFragment)) {
                // createFragment yields null for positions outside 0 to 2.
                currentFragment = createFragment(position);
            }

            if (!currentFragment.isAdded()) {
                transaction.add(R.id.index_frameLayout, currentFragment, INDEX_FRAGMENT_NAME + position);
            }

            transaction.show(currentFragment);
            transaction.commit();
        }
        return currentFragment;
    }

    /**
     * Shows the fragment at position without hiding any other fragment, so it only adds or reveals
     * a single tab.
     */
    public Fragment showFragment(int position) {
        Fragment currentFragment = getFragment(position);

        FragmentTransaction transaction = fm.beginTransaction();

        if (Validator.isEmpty(currentFragment)) {
            currentFragment = createFragment(position);
        }

        if (!currentFragment.isAdded()) {
            transaction.add(R.id.index_frameLayout, currentFragment, INDEX_FRAGMENT_NAME + position);
        }

        transaction.show(currentFragment);
        transaction.commit();
        return currentFragment;
    }

    /**
     * Maps 0 to home, 1 to mall and 2 to user; any other position returns null.
     */
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = HomeFragment.newInstance();
                break;
            case 1:
                fragment = MallFragment.newInstance();
                break;
            case 2:
                fragment = UserFragment.newInstance();
                break;
        }
        return fragment;
    }

    public Fragment getFragment(int position) {
        return fm.findFragmentByTag(INDEX_FRAGMENT_NAME + position);
    }

}
