package com.syrirel.teach;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.jdbc.Sql;

/**
 * The program starts from StartApplication against MariaDB and Redis and answers HTTP on its port.
 */
@SpringBootTest(classes = StartApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@Sql("classpath:schema.sql")
class StartApplicationTest {

    @Autowired
    private TestRestTemplate restTemplate;

    @Test
    void answersHttpOnItsPort() {
        ResponseEntity<String> response = restTemplate.getForEntity("/no/such/path", String.class);
        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
        assertThat(response.getBody()).contains("/no/such/path");
    }
}
