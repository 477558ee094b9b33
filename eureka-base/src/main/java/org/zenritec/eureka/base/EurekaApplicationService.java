package org.zenritec.eureka.base;

/**
 * Eureka application service handed to the Eureka server's dashboard action.
 */
public class EurekaApplicationService {

}
