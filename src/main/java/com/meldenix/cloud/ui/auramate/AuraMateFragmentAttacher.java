/*
 * Switches between three fragments that share one container, identifying each one by the tag
 * INDEX_FRAGMENT_NAME plus its index. getFragment looks a fragment up by tag, and createFragment
 * builds a new one when none exists yet. showFragment adds the fragment under its tag if needed,
 * shows it and commits. The two-argument form first hides the fragment at oldIndex.
 */
package com.meldenix.cloud.ui.auramate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meldenix.cloud.R;
import com.meldenix.cloud.util.validator.Validator;

/**
 * 简介: 负责AuraMateActivity中3个Fragment的管理
 */

public class AuraMateFragmentAttacher {
    private static final String TAG = "AuraMateFragmentAttacher";

    /**
     * The tag prefix, for example "aura_home_fragment_name1" for index 1.
     */
    public static String INDEX_FRAGMENT_NAME = "aura_home_fragment_name";


    private FragmentManager fm;
    private String device;
    private String relationId;

    public AuraMateFragmentAttacher(FragmentManager fm, String device, String relationId) {
        this.fm = fm;
        this.device = device;
        this.relationId = relationId;
    }

    /**
     * 切换Fragment
     *
     * @param index    fragment位置
     * @param oldIndex 替换的fragment位置
     */
    public Fragment showFragment(int index, int oldIndex) {
        Fragment hideFragment = getFragment(oldIndex);
        Fragment showFragment = getFragment(index);
        FragmentTransaction transaction = fm.beginTransaction();
        // When index equals oldIndex, no transaction is committed and the method returns whatever
        // the tag lookup found, which can be null.
        if (index != oldIndex) {
            if (Validator.isNotEmpty(hideFragment)) {
                transaction.hide(hideFragment);
            }
            // index must be 0, 1 or 2, because createFragment returns null for any other value.
            if (Validator.isEmpty(showFragment)) {
                showFragment = createFragment(index);
            }
            if (!showFragment.isAdded()) {
                // The tag added here is what lets getFragment find this fragment again on later
                // calls.
                transaction.add(R.id.aura_home_frameLayout, showFragment, INDEX_FRAGMENT_NAME + index);
            }
            transaction.show(showFragment);
            transaction.commit();
        }
        return showFragment;
    }

    /**
     * 显示Fragment
     */
    public Fragment showFragment(int index) {
        // Unlike the two-argument form, this one hides nothing, so any fragment already visible
        // stays shown.
        Fragment showFragment = getFragment(index);

        FragmentTransaction transaction = fm.beginTransaction();
        if (Validator.isEmpty(showFragment)) {
            showFragment = createFragment(index);
        }
        if (!showFragment.isAdded()) {
            transaction.add(R.id.aura_home_frameLayout, showFragment, INDEX_FRAGMENT_NAME + index);
        }
        transaction.show(showFragment);
        transaction.commit();
        return showFragment;
    }

    /**
     * 创建Fragment
     */
    public Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return AuraMateFragment.newInstance(device);
            case 1:
                return AuraMateRecordMoviesFragment.newInstance(device, relationId);
            case 2:
                return AuraMateFilesFragment.newInstance(device, relationId);
            default:
                break;
        }
        return null;
    }

    /**
     * Returns null when the FragmentManager has no fragment with this index's tag.
     */
    public Fragment getFragment(int index) {
        return fm.findFragmentByTag(INDEX_FRAGMENT_NAME + index);
    }

}
