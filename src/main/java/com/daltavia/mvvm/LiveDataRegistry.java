/*
 * Keeps one shared table of LiveData objects keyed by string, so code that asks for the same key
 * receives the same object and sees the same updates. Entries are created on first request and
 * never removed.
 */
package com.daltavia.mvvm;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * LiveData 管理类
 */
public class LiveDataRegistry {
    /**
     * Shared singleton, but the constructor is public, so other instances keep separate maps.
     */
    public static LiveDataRegistry instance = new LiveDataRegistry();

    public Map<String, BaseLiveData> liveDataMap;

    public LiveDataRegistry() {
        liveDataMap = new HashMap<>();
    }

    public static LiveDataRegistry getInstance() {
        return instance;
    }

    public <T> MutableLiveData<T> getLiveData(Class<T> type) {
        // Keys by simple class name, so classes with equal simple names in different packages
        // share one entry.
        return getLiveData(type.getSimpleName(), type);
    }

    public <T> MutableLiveData<T> getLiveData(String key, Class<T> type) {
        // 若 key 不存在，新建一个 LiveData 放入哈希表中
        if (!liveDataMap.containsKey(key)) {
            // 使用自定义的 baseLiveData
            liveDataMap.put(key, new BaseLiveData<T>());
        }
        // 返回对应 key值的 LiveData
        return (MutableLiveData<T>) liveDataMap.get(key);
    }
}
