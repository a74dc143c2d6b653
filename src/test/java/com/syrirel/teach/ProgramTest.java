package com.syrirel.teach;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.jdbc.Sql;

/**
 * Base of the tests that go through the running program: all of them share one context, started from
 * StartApplication on a fixed port, so that the Feign clients whose service is this program itself reach it.
 */
@SpringBootTest(classes = StartApplication.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT,
        properties = "server.port=${test.server.port:18080}")
@Sql("classpath:schema.sql")
public abstract class ProgramTest {

    @Autowired
    protected TestRestTemplate restTemplate;
}
