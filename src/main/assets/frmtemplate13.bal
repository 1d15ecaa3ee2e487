{
 "width": 320,
 "height": 480,
 "views": [
  {
   "name": "imgitem",
   "type": "ImageView",
   "event": "imgitem",
   "left": 0,
   "top": 0,
   "width": 271,
   "height": 70
  },
  {
   "name": "imgg1",
   "type": "ImageView",
   "event": "imgg1",
   "left": 234,
   "top": 24,
   "width": 34,
   "height": 36,
   "image": "group1.jpg"
  },
  {
   "name": "imgg2",
   "type": "ImageView",
   "event": "imgg2",
   "left": 2,
   "top": 24,
   "width": 34,
   "height": 36,
   "image": "group2.jpg"
  },
  {
   "name": "lblnumber",
   "type": "Label",
   "event": "",
   "left": 260,
   "top": 2,
   "width": 11,
   "height": 18,
   "text": "۹۹",
   "textSize": 9,
   "textColor": "#FF000000",
   "gravity": 17
  },
  {
   "name": "lblname1",
   "type": "Label",
   "event": "",
   "left": 136,
   "top": 30,
   "width": 93,
   "height": 20,
   "textSize": 12,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "lblname2",
   "type": "Label",
   "event": "",
   "left": 41,
   "top": 30,
   "width": 93,
   "height": 20,
   "textSize": 12,
   "textColor": "#FF000000",
   "gravity": 19
  },
  {
   "name": "lblspeed1",
   "type": "Label",
   "event": "",
   "left": 201,
   "top": 5,
   "width": 21,
   "height": 14,
   "textSize": 8,
   "textColor": "#FF000000",
   "gravity": 17
  },
  {
   "name": "lblcnt1",
   "type": "Label",
   "event": "",
   "left": 164,
   "top": 5,
   "width": 37,
   "height": 14,
   "textSize": 8,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "lblcnt2",
   "type": "Label",
   "event": "",
   "left": 34,
   "top": 5,
   "width": 37,
   "height": 14,
   "textSize": 8,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "lblspeed2",
   "type": "Label",
   "event": "",
   "left": 71,
   "top": 5,
   "width": 21,
   "height": 14,
   "textSize": 8,
   "textColor": "#FF000000",
   "gravity": 17
  },
  {
   "name": "lblstatus",
   "type": "Label",
   "event": "",
   "left": 117,
   "top": 5,
   "width": 30,
   "height": 14,
   "textSize": 8,
   "textColor": "#FF000000",
   "gravity": 17
  },
  {
   "name": "lblsoore",
   "type": "Label",
   "event": "",
   "left": 100,
   "top": 28,
   "width": 43,
   "height": 15,
   "textSize": 9,
   "textColor": "#FF000000",
   "gravity": 17
  },
  {
   "name": "lbltime",
   "type": "Label",
   "event": "",
   "left": 100,
   "top": 48,
   "width": 43,
   "height": 12,
   "textSize": 8,
   "textColor": "#FF000000",
   "gravity": 17
  }
 ]
}
