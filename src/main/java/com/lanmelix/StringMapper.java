package com.lanmelix;

interface StringMapper {
	String map(String input);
}
