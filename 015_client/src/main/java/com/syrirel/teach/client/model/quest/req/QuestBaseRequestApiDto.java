/*
 * Serializable request holding schoolId, tearmId and gradeId, built with the Lombok builder or
 * either constructor; subclasses add fields for their own queries.
 */
package com.syrirel.teach.client.model.quest.req;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 我的题库-请求：学校、学期、年级
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class QuestBaseRequestApiDto implements Serializable {
    private Long schoolId;
    private Long tearmId;
    private Long gradeId;
}
