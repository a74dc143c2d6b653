package com.syrirel.teach.common.enums;

/**
 * @Description: ES全表查询类型
 */

public enum EsQueryTypeEnum {
    // 等于
    EQUAL,
    // 等于-忽略大小写
    EQUAL_IGNORE_CASE,
    // 范围
    RANGE,
    // 等值-IN查询
    IN,
    // 忽略此字段
    IGNORE,
    // 长文本-FullText
    FULLTEXT,
    // 包含-Like
    MATCH,
    // 模糊-Regex
    FUZZY,
    // AND
    AND,
    // OR SHOULD
    SHOULD,
    // 前缀
    PREFIX,
}
