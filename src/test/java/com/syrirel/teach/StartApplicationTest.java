package com.syrirel.teach;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * The program starts from StartApplication against MariaDB and Redis and answers HTTP on its port.
 */
class StartApplicationTest extends ProgramTest {

    @Test
    void answersHttpOnItsPort() {
        ResponseEntity<String> response = restTemplate.getForEntity("/no/such/path", String.class);
        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
        assertThat(response.getBody()).contains("/no/such/path");
    }
}
