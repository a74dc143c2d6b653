/*
 * Declares four lookups that each take a list of school ids and return one summary view object:
 * exam figures, teaching-resource figures, teacher-development figures and entrance-exam figures.
 */
package com.syrirel.teach.service.firstPage;

import com.syrirel.teach.model.vo.core.ExamCoreZBVo;
import com.syrirel.teach.model.vo.core.JyCoreZBVo;
import com.syrirel.teach.model.vo.core.KnowledgeSystemVo;
import com.syrirel.teach.model.vo.core.TeacherDevelopVo;

import java.util.List;

public interface CoreIndexService {
    ExamCoreZBVo getCoreKnowInfo(List<Long> schoolCodes);
    JyCoreZBVo getCoreTeachingInfo(List<Long> schoolCodes);
    TeacherDevelopVo getCoreTeacherDevelopInfo(List<Long> schoolCodes);
    KnowledgeSystemVo getknowledgeSystem(List<Long> schoolCodes);
}
