/*
 * Summary of homework counts and rates, all held as String, so any number formatting happens
 * before the values are set.
 */
package com.syrirel.teach.client.model.work;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SummaryApiInfo implements Serializable {

    //学校布置年级作业次数
    private String njAssignCount;

    //作业平均提交率
    private String submitRate;

    //作业平均批改率
    private String avgCorrectingRate;

}
