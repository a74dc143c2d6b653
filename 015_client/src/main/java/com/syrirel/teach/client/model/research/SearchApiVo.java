package com.syrirel.teach.client.model.research;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 教研搜索类
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class SearchApiVo implements Serializable {

    /**
     * 搜索流行展示集合
     */
    private List<SearchHobbyApiDetail> searchHobbyApiDetailList;

    /**
     * 最热top集合
     */
    private List<DownloadHotApiTop> hotTopList;
}
