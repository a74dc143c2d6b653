/*
 * Converts teacher login objects between layers: an incoming request becomes a parameter DTO for
 * the login step, and a resulting login DTO becomes the view object returned to the client.
 */
package com.syrirel.teach.assembler.teacher;

import com.syrirel.teach.model.request.teacher.TeacherLoginRequest;
import com.syrirel.teach.model.teacher.TeacherLoginDTO;
import com.syrirel.teach.model.teacher.TeacherLoginParamDTO;
import com.syrirel.teach.model.vo.teacher.TeacherLoginVO;

import org.springframework.beans.BeanUtils;

public class TeacherLoginAssembler {

    public static TeacherLoginParamDTO transferTeacherLoginParamDTO(TeacherLoginRequest request) {
        TeacherLoginParamDTO teacherLoginParamDTO = new TeacherLoginParamDTO();
        // Spring copies only properties whose names match and whose types are assignable; all
        // other target fields keep their defaults.
        BeanUtils.copyProperties(request, teacherLoginParamDTO);
        return teacherLoginParamDTO;
    }

    public static TeacherLoginVO transferTeacherLoginVO(TeacherLoginDTO teacherLoginDTO) {
        TeacherLoginVO teacherLoginVO = new TeacherLoginVO();
        BeanUtils.copyProperties(teacherLoginDTO, teacherLoginVO);
        return teacherLoginVO;
    }

}
