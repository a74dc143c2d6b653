package com.syrirel.teach.provider.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.system.model.entity.edu.Session;
import com.syrirel.teach.provider.system.model.vo.edu.SessionCodeNameVo;
import com.syrirel.teach.provider.system.model.vo.edu.SessionVo;

import java.util.List;

/**
 * <p>
 * 届别信息 服务类
 * </p>
 *
 */
public interface SessionService extends IService<Session> {
	
	/**
	 * 获取全部的届别id和name
	 *
	 * @return 届别id和name列表
	 */
	List<SessionCodeNameVo> getCodeNames();
	
	/**
	 * 获取届别结合学期信息
	 *
	 * @return 届别信息列表
	 * 需要获取届别数据以及其下的学期数据列表
	 */
	List<SessionVo> listSessionSemester();
	
}
