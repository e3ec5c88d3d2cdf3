package com.lantalio.hy.debug.fragment.view;

/**
 * 头部导航栏项点击时的监听的接口
 */
public interface TopItemClickListener {

    /** 用户点击头部导航时应该执行的动作 */
    public void onItemClick(int position);
}
