package cn.cynonex.util;

class TestHolder{

	final TestActivity activity;
	int count;
	char letter;
	boolean flag;
	byte flag1;
	short flag2;
	long flag3;
	float flag4;
	double flag5;
	
	DataHolder holder;
	String str_test;
	DataHolder[] holders;
	
	TestHolder(TestActivity activity){
		this.activity=activity;
	
		count=1;
		letter='c';
		flag=true;
		flag1=14;
		flag2=15;
		flag3=1568;
		flag4=1456.2f;
		flag5=3.141592653589793 ;
		
		holder=new DataHolder(activity);
		str_test="TEST";
		holders=new DataHolder[]{
				new DataHolder(activity),
				new DataHolder(activity)
		};
		
		
	}
	
	
}
