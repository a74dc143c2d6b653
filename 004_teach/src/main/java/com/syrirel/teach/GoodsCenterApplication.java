/*
 * Starts the teach service either standalone through main or as a WAR in an external servlet
 * container through configure, with both paths pointing Spring Boot at this same class so its
 * annotations apply either way.
 */
package com.syrirel.teach;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

import springfox.documentation.oas.annotations.EnableOpenApi;

@EnableOpenApi
@EnableAsync
@EnableFeignClients
@EnableScheduling
@EnableDiscoveryClient
@SpringBootApplication
public class GoodsCenterApplication extends SpringBootServletInitializer {
	@Override
	protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
		return application.sources(GoodsCenterApplication.class);
	}

	public static void main(String[] args) {
		SpringApplication.run(GoodsCenterApplication.class, args);
	}
}
