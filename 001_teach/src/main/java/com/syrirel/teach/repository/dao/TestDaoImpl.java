/*
 * Spring repository bean whose single method has an empty body.
 */
package com.syrirel.teach.repository.dao;

import org.springframework.stereotype.Repository;

@Repository
public class TestDaoImpl {

    public void test(){
    }

}
