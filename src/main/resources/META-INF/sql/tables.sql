create table edinicy_izmerenija (
	edinicy_izmerenija_id LONG not null primary key
);
