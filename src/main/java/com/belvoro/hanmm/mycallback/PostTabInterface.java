/*
 * Declares callbacks for when the tab at a position is selected or deselected, with that tab's tag
 * entity.
 */
package com.belvoro.hanmm.mycallback;

import com.belvoro.hanmm.entity.TagsEntity;

public interface PostTabInterface {
    void selectedTab(int position, TagsEntity tagsEntity);

    void unSelectTab(int position, TagsEntity tagsEntity);
}
