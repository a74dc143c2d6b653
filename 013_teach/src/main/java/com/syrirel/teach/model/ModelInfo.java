package com.syrirel.teach.model;

/**
 * teach模块业务模型定义
 */
public class ModelInfo {
}
