/*
 * Supplies the values ProtocolBase asks for: client name, app name, platform, API key, locale,
 * build type, channel and signature key. Each is decoded at run time, except the protocol version,
 * which comes from GeneratedProtocolConstants. decode advances a KeyStream over a state and a seed
 * and XORs each data char with one state char and three static masks. The static counter and
 * counterShadow are shared across all methods and updated on every call.
 */
package com.lanmelix;

import com.cipher.runtime.KeyStream;

final  class  ProtocolStrings  extends   ProtocolBase {

	// Counters driving the opaque branch checks
	private   static  int  counter  =  1; 

	// Masks XORed into every decoded char
	private   static  long  longMask ;

	private   static  int  intMask ;

	private   static  char  charMask  =  '\u1aaf' ;

	private   static  int  counterShadow ;

	@Override 
	protected  final  String  getClientName ()  {
		// The client name joins two decoded strings. The second is decoded with the same arguments
		// that getAppName passes.
		String  retAfterFilter  =  new  StringBuilder ()
		.append (decode(-1523520249,"","",'\0',"").intern())
		.append (decode(0,"","",'\u6F67',"").intern())
		.toString ();
		int  step  =  counter  +  109 ;
		counterShadow  =  step  %  128 ;
		return  retAfterFilter ;
	}


	/**
	 * Works on clones of the state and seed arrays. It XORs stateMask into the first state char
	 * and adds seedOffset to the third seed char. Then, for each index i, it lets
	 * KeyStream.advance update the state from the seed and i before taking the output char. Index
	 * (i+3)%4 reads state positions 3,0,1,2 for i = 0,1,2,3, so the state must hold at least four
	 * chars and the seed at least three.
	 */
	private   static  String  decode (int  seedOffset ,String  data ,String  state , char  stateMask ,String  seed )  {
		char []   seedChars ;
		char []   dataChars  =  null ;
        char []   stateChars  =  null ;
        char []   innerResult ;
        char []   finalResult ;
        int  i ;
		int  step  =  (counterShadow  +  115 );
  		counter  =  step  %  128 ;
        if  (step  %  2  ==  0 )  {
	    	((ProtocolStrings) null).superHashCode();
   		}
		seedChars  =  seed  !=  null  ?  seed .toCharArray()  :  null ;
   		if  (state  !=  null )  {
	   		step  =  counterShadow  +  97 ;
	  		counter  =  step  %  128 ;
			stateChars  =  state .toCharArray();
        	if  (step  %  2  ==  0 )  {
				((ProtocolStrings) null).superHashCode();
			}
        }
   		if  (data  !=  null )  {
	   		step  =  counterShadow  +  107 ;
	  		counter  =  step  %  128 ;
			dataChars  =  data .toCharArray();
        }
        innerResult= stateChars.clone();
        seedChars = seedChars.clone();
        innerResult[0] = (char)(stateMask ^ innerResult[0]);
        // The char cast keeps the addition to 16 bits. An offset of 1 bumps the char by one, which
        // is how callers passing 0 or 1 select between two keystreams.
        seedChars[2] += (char)seedOffset;
        finalResult= new char[dataChars.length];
        i=0;
        while(i<dataChars.length)
        	{
        		KeyStream.advance(innerResult,seedChars,i);
        		
        		// The XOR widens to long because of longMask, and the char cast keeps only the low
        		// 16 bits.
        		finalResult[i] = (char) (dataChars[i] ^ innerResult[(i+3)%4] ^ longMask ^ intMask ^ charMask);
        		i++;
        	}
  			return new String(finalResult);
	}
	@Override 
	final  String  getProtocolVersion ()  {
  		int  step  =  (counterShadow  +  21 );
  		counter  =  step  %  128 ;
  		String  retAfterFilter;
        if  (step  %  2  !=  0 )  {
			retAfterFilter  =  GeneratedProtocolConstants.getSerpConfigVersion();
		}
		else  {
			retAfterFilter  =  GeneratedProtocolConstants.getSerpConfigVersion();
			step  =  60  /  0 ;
		}
  		step  =  counterShadow  +  5 ;
  		counter  =  step  %  128 ;
           if  ((step  %  2 )  !=  0 )  {
			return  retAfterFilter ;
		}
		Object  obj  =  null ;
		obj .hashCode();
		return  retAfterFilter ;
	}

	@Override 
	final  String  getSignatureKey ()  {
  		int  step  =  counterShadow  +  41 ;
  		counter  =  step  %  128 ;
		String  result ;

  		// The offset, 0 or 1, follows the parity of counterShadow + 41. The key that comes back
  		// therefore depends on the counter state left by earlier calls.
  		if  (step  %  2  !=  0 )  {
			result =  decode (0,"","",'\u9094',"").intern();
		}
		else  {
			result =  decode (1,"","",'\u9094',"").intern();
		}	
		return  result ;
	}

	@Override 
	final  String  getAppName ()  {

  		int  step  =  counter  +  83 ;
  		counterShadow  =  step  %  128 ;
		String  result  = 
		decode (0,"","",'\u6F67',"").intern();
		step  =  counterShadow  +  107 ;
		counter  =  step  %  128 ;
		return  result ;	
	}

	@Override 
	final  String  getPlatformName ()  {
  		int  step  =  counter  +  53 ;
  		counterShadow  =  step  %  128 ;
  		String  result  = 
  		decode (0,"","",'\uCB21',"").intern();
  		step  =  counterShadow  +  3 ;
  		counter  =  step  %  128 ;
  		return  result ;
	}

	@Override 
	final  String  getApiKey ()  {
   		int  step  =  counterShadow  +  47 ;
   		counter  =  step  %  128 ;
   		String  result ;
   		if  (step  %  2  ==  0 )  {
   			result  = 
   			decode (1548488142,"","",'\0',"").intern();
   			Object  obj  =  null ;
   			obj .hashCode();
   		}
   		else  {
   			result  = 
   			decode (1548488142,"","",'\0',"").intern();
   		}
   			step  =  counter  +  1 ;
   			counterShadow  =  step  %  128 ;
              return  result ;
	}

	@Override 
	final  String  getLocale ()  {
   			int  step  =  counter  +  7 ;
   			counterShadow  =  step  %  128 ;
   			// As in getSignatureKey, the seed offset follows the parity of a shared counter, here
   			// counter + 7, so earlier calls decide which of the two decodings is returned.
   			return  decode((step % 2 !=  0) ? 1 : 0,"","",'\uBBE3',"").intern() ;
	}

	@Override 
	final  String  getBuildType ()  {
	   		int  step  =  counter  +  23 ;
	   		counterShadow  =  step  %  128 ;
	   		String  result;
	   		if(step%2 == 0) {
	   			result = decode(1692970563,"", "", '\uF670', "").intern();
	   		}else {
		   		result = decode(1692970563,"", "", '\uF670', "").intern();
		   		step = 55 / 0;
		   		}
	   		step = counterShadow+115;
	   		counter = step % 128;
	   			return result;
	}

	@Override 
	final  String  getChannel ()  {
   		int  step  =  counterShadow  +  13 ;
   		counter  =  step  %  128 ;
   		String  result ;
   		if  (step  %  2  ==  0 )  {
   			result  = decode(-1634656162,"","",'\0',"").intern();
   			Object  obj  =  null ;
   			obj .hashCode();
   		}else {
   			result = decode(-1634656162,"","",'\0',"").intern();
  		}
   			step  =  counter  +  69 ;
   			counterShadow  =  step  %  128 ;
           if  ((step  %  2 )  !=  0 )  {
   			Object  obj  =  null ;
   			obj .hashCode();
           }
              return  result ;
	}

	// Called on null in the opaque branches to throw
	private  int  superHashCode ()  {
		return  super .hashCode();
	}

}
