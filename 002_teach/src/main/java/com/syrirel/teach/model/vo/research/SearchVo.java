/*
 * Builder-made holder for search preference details and download hot-top entries; either list
 * stays null if the builder omits it.
 */
package com.syrirel.teach.model.vo.research;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * @ClassName SearchVo
 * @Description 爱好和热搜
 **/
@Data
@Builder
public class SearchVo {
    /**
     * 搜索爱好
     */
    private List<SearchHobbyDetail> searchHobbyDetailList;

    private List<DownloadHotTop> hotTopList;
}
