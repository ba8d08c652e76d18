insert into bd_material values(1,'M1','S',1,1,1,86),(2,'M2','S',1,2,1,1);
insert into bos_org values(1,'O1','A',true,true),(2,'O2','B',true,false),(3,'O3','C',false,false);
insert into bos_org_relation values(1,2,'b'),(2,3,'b');
insert into bd_materialinvinfo values(1,1,5),(1,2,6);
insert into im_inv_balance values(1,1,'W1',2),(1,1,'W2',3),(1,2,'W1',7);
insert into bos_user values(1,'U1','A'),(2,'U2','B');
insert into perm_userperm values(1,1,'po','view');
insert into bos_biztype values(1,'B1','B','po',1),(2,'B2','B','po',2);
insert into bos_billtype values(1,'T1','T','po'),(2,'T2','T','pa');
insert into pm_linetype values(1,'L1','G',1),(2,'L2','S',1),(3,'L3','G',2);
insert into bd_exratetable values(1,'E1','D',1),(2,'E2','M',1);
insert into bd_supplier values(1,'S1','A',1,'A',true),(2,'S2','B',1,'A',false),(3,'S3','C',1,'B',true);
insert into pm_purorderbill values('P1',current_date-40,1,1,1,10,1.5,1,null),('P2',current_date,1,2,1,10,3,1,null),
('P3',current_date-40,1,2,1,10,1.5,1,null),('P4',current_date-1,1,2,2,5,4,1,null),('P5',current_date-41,1,2,2,5,3,1,null);
insert into pm_purrequirbill values('R1',current_date,2,3,1),('R2',current_date,2,3,2);
insert into pm_purapplybill values('A1',current_date,2,1,3,1,7,null),('A2',current_date,2,1,3,2,7,null);
