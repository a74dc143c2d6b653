/*
 * Exposes course operations as POST endpoints under /course: listing, creating, updating,
 * deleting, auditing, shelving and fetching courses through TcCourseService, and linking teachers
 * to courses through TcCourseMatchTachService. Each handler passes its input straight to one
 * service call and turns the result into a response, mostly through the inherited handleResult.
 */
package com.syrirel.teach.api;

import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.support.BaseController;
import com.syrirel.teach.model.dto.CourseDto;
import com.syrirel.teach.model.dto.MatchTechDto;
import com.syrirel.teach.model.dto.QuestionCourseDto;
import com.syrirel.teach.model.vo.TcCourseMatchTechVo;
import com.syrirel.teach.model.vo.TcCourseVo;
import com.syrirel.teach.service.TcCourseMatchTachService;
import com.syrirel.teach.service.TcCourseService;
import com.syrirel.teach.util.wrapper.WrapMapper;
import com.syrirel.teach.util.wrapper.Wrapper;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/course")
public class CourseController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(CourseController.class);
    /**
     * 课程
     */
    @Resource
    public TcCourseService tcCourseService;
    /**
     * 匹配老师
     */
    @Resource
    public TcCourseMatchTachService tcCourseMatchTachService;

    /**
     * 查询课程
     * @return Wrapper
     */
    @PostMapping("/queryCourse")
    public Wrapper queryCourse(@RequestBody QuestionCourseDto queryDto, HttpServletRequest request) {
        // Unlike its neighbours this returns a Wrapper built by WrapMapper.ok rather than a
        // ResultVo, so callers of this endpoint see a different response shape.
        return WrapMapper.ok(tcCourseService.list(queryDto));
    }

    /**
     * 新增课程
     * @param courseDto
     * @return ResultVo<Boolean>
     */
    @PostMapping("/insertCourse")
    public ResultVo<Boolean> insertCourse(@RequestBody CourseDto courseDto, HttpServletRequest request) {
            // Any checks on courseDto happen inside saveCourse; this layer passes it on exactly as
            // bound from the JSON body.
            return handleResult(tcCourseService.saveCourse(courseDto));
    }

    /**
     * 更新课程
     * @param courseDto
     * @return ResultVo<Boolean>
     */
    @PostMapping("/updateCourse")
    public ResultVo<Boolean> updateCourse(@RequestBody CourseDto courseDto, HttpServletRequest request) {
        return handleResult(tcCourseService.updateCourse(courseDto));
    }


    /**
     * 删除课程
     * @param courseId
     * @return ResultVo<Boolean>
     */
    @PostMapping("/deleteCourse")
    public ResultVo<Boolean> deleteCourse(@RequestParam(value = "courseId") Long courseId) {
        // courseId is a required request parameter by @RequestParam's default, so a request
        // without it is rejected by Spring before this method runs.
        return handleResult(tcCourseService.delete(courseId));
    }

    /**
     *  审核课程
     * @param courseId
     * @return ResultVo<Boolean>
     */
    @PostMapping("/audit")
    public ResultVo<Boolean> audit(@RequestParam(value = "courseId") Long courseId) {
        // Audit, on-shelf and off-shelf share one shape: the required courseId goes to the
        // matching service method and its result goes through handleResult.
        return handleResult(tcCourseService.audit(courseId));
    }

    /**
     * 上架课程
     * @param courseId
     * @return ResultVo<Boolean>
     */
    @PostMapping("/onShelf")
    public ResultVo<Boolean> onShelf(@RequestParam(value = "courseId") Long courseId) {
        return handleResult(tcCourseService.onShelf(courseId));
    }


    /**
     * 下架课程
     * @param courseId
     * @return ResultVo<Boolean>
     */
    @PostMapping("/offShelf")
    public ResultVo<Boolean> offShelf(@RequestParam(value = "courseId") Long courseId) {
        return handleResult(tcCourseService.offShelf(courseId));
    }


    /**
     * 查询课程信息
     * @param courseId
     * @return ResultVo<TcCourseVo>
     */
    @PostMapping("/getCourseById")
    public ResultVo<TcCourseVo> getCourseById(@RequestParam(value = "courseId")Long courseId) {
        log.info("getCourseById={}", courseId);
        // The lookup result is wrapped by ResultMapper.ok directly instead of going through
        // handleResult, so this endpoint builds its ResultVo differently from the others.
        return ResultMapper.ok(tcCourseService.getById(courseId));
    }

    /**
     * 课程关联老师
     * @return ResultVo<Boolean>
     */
    @PostMapping("/matchTech")
    public ResultVo<Boolean> matchTech(@RequestBody MatchTechDto matchTechDto) {
        // Only matchTacherList from the body reaches the service; other fields of MatchTechDto
        // play no part here.
        return handleResult(tcCourseMatchTachService.save(matchTechDto.getMatchTacherList()));
    }

    /**
     * 根据课程id查询关联老师
     * @return ResultVo<List<TcCourseMatchTechVo>>
     */
    @PostMapping("/queryMatchTech")
    public ResultVo<List<TcCourseMatchTechVo>> queryMatchTech(@RequestParam(value = "courseId")Long courseId) {
        return handleResult(tcCourseMatchTachService.list(courseId));
    }

    /**
     * 修改课程关联老师
     * @return ResultVo<Boolean>
     */
    @PostMapping("/updateMatchTech")
    public ResultVo<Boolean> updateMatchTech(@RequestBody MatchTechDto matchTechDto) {
        // Takes the same MatchTechDto list as matchTech but hands it to the service's update.
        return handleResult(tcCourseMatchTachService.update(matchTechDto.getMatchTacherList()));
    }
    /**
     * 去除课程关联老师
     * @return ResultVo<Boolean>
     */
    @PostMapping("/removeTach")
    public ResultVo<Boolean> removeTach(@RequestParam(value = "matchId")Long matchId) {
       // Removes one link identified by matchId rather than by courseId.
       return handleResult(tcCourseMatchTachService.delete(matchId));
    }

    public CourseController(TcCourseService tcCourseService, TcCourseMatchTachService tcCourseMatchTachService) {
        this.tcCourseService = tcCourseService;
        this.tcCourseMatchTachService = tcCourseMatchTachService;
    }
}
