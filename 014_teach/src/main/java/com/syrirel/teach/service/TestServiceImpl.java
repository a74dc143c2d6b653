/*
 * A Spring service whose test method simply delegates to the injected TestDaoImpl.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.repository.dao.TestDaoImpl;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *
 * @Classname TestServiceImpl
 **/
@Service
public class TestServiceImpl {

    @Resource
    private TestDaoImpl testDao;

    public void test() {
        testDao.test();
    }
}
