package com.example.hp.cloudbying.owner.utils;

/**
 * The order follows one refresh cycle: reset, pull, loading, complete.
 */
public enum State {
    /**
     * 状态
     * 还原一次
     * 拉动
     * 加载数据
     * 更新完成
     */
    RESET, PULL, LOADING, COMPLETE;

    private State() {
    }
}
