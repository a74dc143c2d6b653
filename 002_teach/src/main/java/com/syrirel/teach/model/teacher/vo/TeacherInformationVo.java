/*
 * Mutable Lombok data holder pairing a StorageVo list with a list of UpdateVo entries.
 */
package com.syrirel.teach.model.teacher.vo;

import java.util.List;

import lombok.Data;

@Data
public class TeacherInformationVo {
    private List<StorageVo> list;
    private List<UpdateVo> informationList;
}
