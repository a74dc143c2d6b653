/*
 * Holds an average homework completion rate with its list of detail records; Lombok generates the
 * accessors, builder and both constructors.
 */
package com.syrirel.teach.client.model.work;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SuggestApiInfo implements Serializable {

    //平均作业应完成率
    private Double avgFinishedRate;

    /**
     * Stays null unless set, since the builder gives it no default.
     */
    private List<AdsCockpitZyBjjyfszylsqkApiVo> detailList;

}
