/*
 * Serializable row pairing a search keyword with a Long count. It can be built through Lombok's
 * builder or through either constructor.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 搜索爱好
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SearchHobbyApiDetail implements Serializable {
    private String keyWord;
    private Long count;
}
