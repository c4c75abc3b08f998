package com.morejoying.easypay;

/** Stand-in for the EasyPay billing SDK's pay result details; none are read. */
public class EasyPayInfo {
}
