/*
 * Holds one keyWord with its count, which can be built with Lombok's builder or with either
 * constructor.
 */
package com.syrirel.teach.model.vo.research;


import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 一个搜索词的次数
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SearchHobbyDetail {
    private String keyWord;
    private Long count;
}
