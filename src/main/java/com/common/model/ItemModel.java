package com.common.model;

/**
 * 列表项模型，随点击回调一起传递
 */
public class ItemModel {
}
